/*
 * Inflates every generated view-binding class in this package under the app theme and collects
 * each one whose inflate throws, so a single run lists every broken layout. `bindingClasses` scans
 * the compiled package directories on the class path and loads each class by name. Each class is
 * then inflated by reflection, through `inflate(inflater)` or, where only the parent form exists,
 * `inflate(inflater, parent)`.
 */
package com.solvilin.client.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.solvilin.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every screen rests on its binding: each class in databinding/ must inflate its layout and find
 * every view it names, with the view types it declares, under the app theme.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /** The binding classes, found in the compiled package directories (main, not this test's). */
    private fun bindingClasses(): List<Class<*>> =
        javaClass.classLoader.getResources("com/solvilin/client/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") }.distinct().sorted()
            .map { Class.forName("com.solvilin.client.databinding." + it.removeSuffix(".class")) }

    @Test
    fun everyBindingInflatesItsLayout() {
        // Without the theme wrapper, views that read theme attributes would fail to inflate for
        // that reason alone.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        // Guards against a scan that finds nothing, which would otherwise let the test pass with
        // an empty list.
        assertTrue("no binding classes found", classes.size > 200)
        val failures = classes.mapNotNull { cls ->
            try {
                val inflate = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                val binding = if (inflate != null) {
                    // `inflate` is static, so the receiver is null.
                    inflate.invoke(null, inflater)
                } else {
                    // <merge> layouts: only inflate(inflater, parent), which attaches to the parent
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                }
                assertTrue(cls.simpleName, binding != null)
                // Null marks a pass, and `mapNotNull` drops it, so only failure strings remain.
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        // Comparing against an empty list makes the failure message carry every failing binding,
        // one per line.
        assertEquals(
            "bindings whose inflate throws (first: ${failures.firstOrNull()}):\n" + failures.joinToString("\n"),
            emptyList<String>(), failures
        )
    }
}
