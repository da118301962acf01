package com.solvilin.client.data.response

/**
 * One tile of a CMS category row: an article, or (isArticle false) a subcategory with its
 * articles.
 */
data class FeedInfo(
    var isArticle: Boolean = false,
    var articleInfo: ArticleInfo? = null,
    var subCategoryID: String = "",
    var subCategory: SubCategoryInfo? = null,
    var subCategoryArticles: ArrayList<ArticleInfo>? = null
)
