package com.zenrivo.blackpearl.ui.works.editor

/**
 * Listener slot of IniEditView for changes of the edited text.
 */
interface ContentChangeListener
