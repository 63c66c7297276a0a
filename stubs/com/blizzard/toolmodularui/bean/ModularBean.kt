// Stand-in for the maker's modular-UI module bean (an element of Modular.moduleInfo); the app reads none of its fields.
package com.blizzard.toolmodularui.bean

class ModularBean
