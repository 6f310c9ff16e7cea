/*
 * Tags Long parameters that take MessageViewModel ACTION_ codes, retained at runtime.
 */
package de.brivoza.app.ui.chat.viewmodel

@Retention(AnnotationRetention.RUNTIME)
annotation class MessageActionType
