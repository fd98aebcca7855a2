/*
 * Onboarding screen that shows five tutorial steps in a ViewPager2 that only the previous and next
 * buttons move. Each StepFragment loads its title, summary and action strings by name from its
 * step number, colors the words sun and moon in the summary, and nests an IllustrationFragment
 * that inflates the step's own layout. The next button finishes the activity on the last page, as
 * does the skip menu item. The toolbar inherited from CoordinatesActivity gets an up arrow.
 */
package fr.brirorio.ephemeris

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.billing.ColorIds
import app.billing.LayoutIds
import billing.MenuIds
import app.billing.StringIds
import app.billing.StyleIds
import app.billing.ViewIds
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class EphemerisTutorialActivity : CoordinatesActivity() {

    companion object {}

    inner class StepsAdapter : FragmentStateAdapter(this@EphemerisTutorialActivity) {

        /**
         * The zero-based page position becomes the fragment's step argument.
         */
        override fun createFragment(position: Int): Fragment = StepFragment().apply {
            arguments = Bundle().apply { putInt("step", position) }
        }

        /**
         * Must match the five sets of tutorial_step_N resources and the last-page index 4 used for
         * the done label.
         */
        override fun getItemCount(): Int = 5

    }

    class StepFragment : Fragment() {

        private var step: Int = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A saved step takes priority over the arguments, which must be present when nothing
            // was saved.
            step = savedInstanceState?.getInt("step") ?: requireArguments().getInt("step")
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? = inflater.inflate(LayoutIds.alert_dialog_title_material, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Resource names use the one-based step, so step 0 reads tutorial_step_1_summary.
            // Identifiers are resolved by name at run time, so every step needs its own strings
            // and layout.
            val summary = SpannableStringBuilder()
                .append(getText(resources.getIdentifier("tutorial_step_${step + 1}_summary", "string", requireContext().packageName)))
            summary.apply {
                // The search ignores case and colors only the first match: in "Tap the Sun" the
                // span covers indices 8 to 11.
                if (indexOf("sun", 0, true) > -1) {
                    setSpan(
                        ForegroundColorSpan(resources.getColor(ColorIds.ephemeris_sun)),
                        indexOf("sun", 0, true),
                        indexOf("sun", 0, true) + 3,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }
                // Same rule for the first moon, four characters long; a longer word that starts
                // with sun or moon is colored only in those first three or four letters.
                if (indexOf("moon", 0, true) > -1) {
                    setSpan(
                        ForegroundColorSpan(resources.getColor(ColorIds.ephemeris_moon)),
                        indexOf("moon", 0, true),
                        indexOf("moon", 0, true) + 4,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }
            }

            view.findViewById<TextView>(android.R.id.title)
                ?.setText(resources.getIdentifier("tutorial_step_${step + 1}_title", "string", requireContext().packageName))
            view.findViewById<TextView>(android.R.id.text1)?.text = summary
            view.findViewById<TextView>(android.R.id.text2)
                ?.setText(resources.getIdentifier("tutorial_step_${step + 1}_action", "string", requireContext().packageName))

            // The illustration goes into the child container with its own copy of the step,
            // replacing any earlier one.
            childFragmentManager.beginTransaction()
                .replace(ViewIds.child_container, IllustrationFragment().apply {
                    arguments = Bundle().apply { putInt("step", this@StepFragment.step) }
                })
                .commit()
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            // Lets onCreate restore the step without relying on the arguments.
            outState.putInt("step", step)
        }

    }

    class IllustrationFragment : Fragment() {

        private var step: Int = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            step = savedInstanceState?.getInt("step") ?: requireArguments().getInt("step")
        }

        /**
         * The layout fragment_tutorial_step_N is looked up by name, where N is step + 1.
         */
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? = inflater.inflate(resources.getIdentifier("fragment_tutorial_step_${step + 1}", "layout", requireContext().packageName), container, false)

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putInt("step", step)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set after super.onCreate but before setContentView, so the inflated layout
        // uses it.
        setTheme(StyleIds.Theme_Ephemeris_Transparent)
        (application as EphemerisApplication).initializeSettings()
        // Besides the pager, dots and buttons, the layout must hold the toolbar that
        // CoordinatesActivity.onPostCreate looks up.
        setContentView(LayoutIds.activity_onboarding)
        val dotsIndicator = findViewById<DotsIndicator>(ViewIds.dots_indicator)
        val pager = findViewById<ViewPager2>(ViewIds.pager)
        val adapter = StepsAdapter()
        pager.adapter = adapter
        // Swiping is off, so pages change only through the buttons.
        pager.isUserInputEnabled = false
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(position: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                findViewById<Button?>(ViewIds.previous)?.apply {
                    // Previous is disabled on the first page; next reads done on page 4, the last
                    // of five.
                    isEnabled = position > 0
                }
                findViewById<Button?>(ViewIds.next)?.apply {
                    setText(if (position < 4) StringIds.next_label else StringIds.done_label)
                }
            }
        })
        dotsIndicator.setViewPager2(pager)
        // Going back stops at the first page.
        findViewById<Button?>(ViewIds.previous)?.setOnClickListener { view ->
            if (pager.currentItem > 0) {
                pager.currentItem = pager.currentItem - 1
            }
        }
        // On the last page, next finishes the activity instead of advancing.
        findViewById<Button?>(ViewIds.next)?.setOnClickListener { view ->
            if (pager.currentItem < adapter.itemCount - 1) {
                pager.currentItem = pager.currentItem + 1
            } else if (pager.currentItem == adapter.itemCount - 1) {
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menu_tutorial, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Skip finishes the activity from any page; the item is still passed on to the superclass.
        if (item.itemId == ViewIds.menu_skip) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after CoordinatesActivity has installed the toolbar as the action bar, so
        // supportActionBar is set by now.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

}
