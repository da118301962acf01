package com.solvilin.client.view.activity

/**
 * The partner services reached through RepositoryProvider.provideGenericRepository.
 */
enum class GenericAPIType(val value: Int) { Infinity(1) }
