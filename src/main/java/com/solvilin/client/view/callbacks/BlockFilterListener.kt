/*
 * Each method hands over a whole list, not one change, so the screen can replace its stored
 * selection outright.
 */
package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.data.response.EquipmentInfo
import com.solvilin.client.data.response.TrainingTypes

/**
 * The Block filter screen hears the options chosen in its lists: coaches or athletes, equipment or
 * sports (the type is a BlockFilterType value), and training types.
 */
interface BlockFilterListener {
    /**
     * instructorType tells coaches from athletes, so one method serves both lists.
     */
    fun selectedInstructor(instructorInfo: ArrayList<ArticleInstructorInfo>, instructorType: String)
    fun selectedEquipment(equipmentInfo: ArrayList<EquipmentInfo>, equipmentType: String)
    fun selectedTrainingType(trainingTypeList: ArrayList<TrainingTypes>)
}
