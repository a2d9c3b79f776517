package com.zenrivo.blackpearl.ui.xread

import com.zenrivo.blackpearl.repo.TaskRepo

/**
 * A function object that builds a fresh TaskRepo on every call.
 */
internal object TaskRepoFactory : () -> TaskRepo {
    override fun invoke(): TaskRepo {
        return TaskRepo()
    }
}
