package app.tasks

import java.util.concurrent.Executor

/**
 * Runs a task's listener at once, on the thread that completes the task.
 */
object CompletionExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
