package unnamed

open class NoOpCallback : LifecycleListener3
