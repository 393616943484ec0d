/*
 * The page count comes from OnboardingEffectAdapter. Both the page callback and the next button
 * compare against its last index, so the adapter's item count alone decides which page is last.
 */
package dev.keego.voice.changer.activitity.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.MainActivity
import prefs.ActionLambda
import v9.OnboardingEffectAdapter

/**
 * The onboarding pages. Next moves on; on the last page it opens the main screen. Back shows the
 * exit interstitial and then closes.
 */
class OnBoardingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        val pager = findViewById<ViewPager2>(R.id.onboarding_pager)
        val adapter = OnboardingEffectAdapter()
        pager.adapter = adapter
        val next = findViewById<Button>(R.id.btn_next)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The label switches to start on the last page, for example position 2 of 3 pages,
                // and back to next on any earlier page.
                next.setText(if (position == adapter.itemCount - 1) R.string.onboarding_start else R.string.onboarding_next)
            }
        })
        next.setOnClickListener {
            // Below the last index, next moves forward one page. On the last page, the main screen
            // opens and this activity finishes, so back does not return to onboarding.
            if (pager.currentItem < adapter.itemCount - 1) {
                pager.currentItem = pager.currentItem + 1
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is handled entirely by ActionLambda; the default back behaviour is not called.
        ActionLambda(this, 15).invoke()
    }
}
