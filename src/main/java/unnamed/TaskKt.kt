/*
 * Declares a class whose companion exposes static-callable accessors and factories that take a
 * TaskKt. Every one of them throws NullPointerException immediately, whatever its arguments, so
 * none returns a value.
 */
package unnamed

class TaskKt {
    companion object {
        @JvmStatic
        fun isVisible(task: TaskKt): Boolean {
            throw NullPointerException()
        }

        @JvmStatic
        fun getCode(task: TaskKt): Int {
            throw NullPointerException()
        }

        @JvmStatic
        fun getStartTime(task: TaskKt): Long {
            throw NullPointerException()
        }

        @JvmStatic
        fun getEndTime(task: TaskKt): Long {
            throw NullPointerException()
        }

        @JvmStatic
        fun createAction(task: TaskKt): () -> Unit {
            throw NullPointerException()
        }

        @JvmStatic
        fun createListener(task: TaskKt): () -> Unit {
            throw NullPointerException()
        }

        @JvmStatic
        fun createTask(task: TaskKt): () -> Unit {
            throw NullPointerException()
        }

        @JvmStatic
        fun setLabel(task: TaskKt, value: String) {
            throw NullPointerException()
        }
    }
}
