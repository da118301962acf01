/*
 * A constant's name differs from its value: ArticleType1's name is "ArticleType1", its value
 * "article".
 */
package com.solvilin.client.data.response

/**
 * Contentful content type ids of the CMS: ArticleType1 articles, ArticleType2 recipes, ArticleType3
 * videos.
 */
enum class ContentfulType(val value: String) {
    ArticleType1("article"),
    ArticleType2("recipe"),
    ArticleType3("video")
}
