/*
 * Inflates the medication record row and binds a record, an adapter and a position through the
 * generated binding. It then taps the status view and checks that the adapter's callback gets that
 * same record.
 */
package com.gartaria.live.databinding

import android.view.LayoutInflater
import com.gartaria.live.adapter.MedicationRecordAdapter
import com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity
import com.whoyx.health.app.device.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingClickTest {

    /** A tap on a medication record's status reaches the adapter's edit callback through ClickCallback. */
    @Test
    fun statusClickReachesTheAdapter() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.item_medication_record, null, false)
        // The binding wraps the already inflated root, with no binding component.
        val binding = ItemMedicationRecordBindingImpl(null, root)
        var edited: MedicationRecordItemEntity? = null
        val record = MedicationRecordItemEntity(7, "Metformin", "08:00", 0, 1f, "pill")
        binding.adapter = MedicationRecordAdapter { _, item -> edited = item }
        binding.item = record
        binding.position = 0
        // Applies the pending item, adapter and position now, so the status text and the click
        // listener exist before the checks.
        binding.executePendingBindings()

        assertEquals("未服用", binding.tvStatus.text.toString())
        binding.tvStatus.performClick()
        assertSame(record, edited)
    }
}
