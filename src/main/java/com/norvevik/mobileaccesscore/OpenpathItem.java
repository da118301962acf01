/*
 * Holds one entry as public mutable fields set by a package-private constructor, so only code in
 * this package can create instances while any caller can read or change them.
 */
package com.norvevik.mobileaccesscore;

import java.util.ArrayList;

public class OpenpathItem
{
    public String type;

    public int id;

    public int acuId;

    public ArrayList<Integer> readerIds;

    public String name;

    public String orgName;

    public boolean isInRange;

    public String color;

    public boolean isAvailableInRange;

    public boolean isAvailableNearbyNotification;

    public boolean isAvailableOverrideUnlock;

    public ArrayList<Integer> cameraIds;

    /**
     * Assigns both lists by reference without copying or null checks, so later changes to the
     * caller's lists show through here.
     */
    OpenpathItem(String type, int id, int acuId, ArrayList<Integer> readerIds, String name, String orgName, boolean isInRange, String color, boolean isAvailableInRange, boolean isAvailableNearbyNotification, boolean isAvailableOverrideUnlock, ArrayList<Integer> cameraIds)
    {
        this.type = type;
        this.id = id;
        this.acuId = acuId;
        this.readerIds = readerIds;
        this.name = name;
        this.orgName = orgName;
        this.isInRange = isInRange;
        this.color = color;
        this.isAvailableInRange = isAvailableInRange;
        this.isAvailableNearbyNotification = isAvailableNearbyNotification;
        this.isAvailableOverrideUnlock = isAvailableOverrideUnlock;
        this.cameraIds = cameraIds;
    }
}
