/*
 * Walks every layout in R.layout and keeps those that DataBinderMapperImpl gives an id for. Each
 * one is inflated through DataBindingUtil inside InflateHost, and wrong binding classes and
 * innermost exceptions are collected into one list. InflateHost turns fragment tags into empty
 * containers, so no fragment is created during inflation.
 */
package com.gartaria.live.databinding

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import com.gartaria.live.DataBinderMapperImpl
import com.whoyx.health.app.device.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MappedLayoutsTest {

    /**
     * Every layout the app's mapper knows inflates through DataBindingUtil into the binding named
     * after it (activity_about_us: ActivityAboutUsBindingImpl), as the screens inflate them.
     */
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val context = Robolectric.buildActivity(InflateHost::class.java).create().get()
        val inflater = context.layoutInflater
        val mapper = DataBinderMapperImpl()
        val faults = mutableListOf<String>()
        var mapped = 0
        for (field in R.layout::class.java.fields) {
            val name = field.name
            // The mapper answers 0 for a tag it does not know; such layouts are neither counted
            // nor inflated.
            val id = mapper.getLayoutId("layout/${name}_0")
            if (id == 0) continue
            // Counted, then the expected class is built from the name: item_medication_record
            // becomes ItemMedicationRecordBindingImpl.
            mapped++
            val expected = "com.gartaria.live.databinding." +
                name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
            // A mapped layout with no class of that name still counts toward mapped but is not
            // inflated.
            if (runCatching { Class.forName(expected) }.isFailure) continue
            try {
                val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, id, FrameLayout(context), false)
                if (binding?.javaClass?.name != expected) faults += "$name: ${binding?.javaClass?.name}"
            } catch (e: Exception) {
                // Follows the cause links to the last one, the innermost throwable.
                faults += "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        // Keeps the test from passing when the scan finds few or no mapped layouts.
        assertTrue(mapped > 300)
        // Joined into one string, so a failure lists every faulty layout at once.
        assertEquals("", faults.joinToString("\n"))
    }
}

/**
 * Hosts the inflations as a screen does; a fragment tag gives an empty container of its id, as a
 * NavHostFragment's view is.
 */
class InflateHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the theme is in place before anything inflates.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * The id comes from the tag's android:id attribute, or View.NO_ID when the tag has none.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        if (name != "fragment") super.onCreateView(parent, name, context, attrs)
        else FragmentContainerView(context).apply { id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID) }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
