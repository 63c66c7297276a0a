package unnamed

import com.blizzard.tool.router.service.IToolScreenService

/**
 * Extends IProvider so ARouter can resolve implementations through the router.
 * The app's name for the screen-capture service (IToolScreenService), whose members it has.
 */
interface AppStateProvider : IToolScreenService
