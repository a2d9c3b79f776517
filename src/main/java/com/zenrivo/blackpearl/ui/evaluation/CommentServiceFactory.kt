/*
 * Supplies CommentService instances from RetrofitFactory, serving as the initializer function for
 * a Kotlin lazy.
 */
package com.zenrivo.blackpearl.ui.evaluation

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.novel.server.api.service.CommentService

class CommentServiceFactory : () -> CommentService {
    override fun invoke() = RetrofitFactory.createRestService(CommentService::class.java)
}
