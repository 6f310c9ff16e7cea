/*
 * Adds shortcuts for a Fragment's host activity, arguments and context, and passes orientation
 * calls on to the host activity.
 */
package de.brivoza.app.util.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity

fun Fragment.getCompatActivity() = activity as AppCompatActivity
fun Fragment.getSafeArguments() = arguments ?: Bundle()
fun Fragment.getSafeContext() = context!!

/**
 * Does nothing and yields null while the fragment has no activity.
 */
fun Fragment.lockOrientation() = activity?.let { it.lockOrientation() }
fun Fragment.unlockOrientation() = activity?.let { it.unlockOrientation() }
fun Fragment.lockLandscape() = activity?.let { it.lockLandscapeOrientation() }
