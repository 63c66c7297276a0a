// Stand-in for the maker's modular-UI config bean: the module list as a JSON string (ModularUiViewModel reads it).
package com.blizzard.toolmodularui.bean

class Modular {
    var moduleInfo: String? = null
}
