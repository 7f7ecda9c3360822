/*
 * Checks under Robolectric that starting ReportingActivity shows one icon row per installed
 * launcher activity and reports itself fully drawn. install registers each fake package with both
 * the shadow package manager and the shadow LauncherApps. start then drives the activity until it
 * reports fully drawn. The test starts the activity twice. The second start follows a reset of
 * LauncherApps and the removal of one package, and the test reads what checkResult records as
 * changed and as gone.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Process
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLauncherApps
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.util.ReflectionHelpers.callConstructor

/** Starts the launcher as Android would, with two launcher activities installed. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val user = Process.myUserHandle()

    /**
     * Gives each package one launcher activity whose icon resource resolves to an 8x8 bitmap
     * filled with color, so a row's icon can later be identified by one pixel; the
     * LauncherActivityInfo is built by reflection from its Context and
     * LauncherActivityInfoInternal constructor.
     */
    private fun install(pkg: String, color: Int) {
        val ai = ActivityInfo().apply {
            packageName = pkg; name = "$pkg.Main"; icon = 0x7f7f0001
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            // The version code and update time are fixed, so a reinstall with the same arguments
            // gives an identical package.
            packageName = pkg; applicationInfo = ai.applicationInfo; longVersionCode = 3; lastUpdateTime = 1000
        })
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        shadowOf(app.packageManager).addDrawableResolution(pkg, ai.icon, BitmapDrawable(app.resources, bitmap))
        val info = callConstructor(LauncherActivityInfo::class.java, from(Context::class.java, app),
            from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(ai, IncrementalStatesInfo(false, 1f, 0), user)))
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(user, info)
    }

    /**
     * setup() creates, starts and resumes the activity; the loop then idles the main looper every
     * 10 ms so posted work keeps running, stopping at reportFullyDrawn or after 20 seconds.
     */
    private fun start(): ReportingActivity {
        val activity = Robolectric.buildActivity(ReportingActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        while (!shadowOf(activity).reportFullyDrawn && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails here if the 20-second deadline passed without the report.
        assertTrue(shadowOf(activity).reportFullyDrawn)
        return activity
    }

    @Test
    fun homeScreenShowsAnIconRowPerLauncherActivityAndReportsFullyDrawn() {
        install("org.example.mail", Color.RED)
        install("org.example.maps", Color.BLUE)
        MediaHelpers.cachedInstance = null

        val activity = start()
        // On this first start both components count as upserted.
        assertEquals(2, activity.checkResult!!.upserted.size)
        // The view tree read here is content, then a ScrollView, then a LinearLayout holding one
        // ImageView per row.
        val rows = (activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
        assertEquals(2, rows.childCount)
        val colors = (0 until rows.childCount).map {
            ((rows.getChildAt(it) as ImageView).drawable as BitmapDrawable).bitmap.getPixel(0, 0)
        }
        // Compared as sets, so the order of the rows is not checked.
        assertEquals(setOf(Color.RED, Color.BLUE), colors.toSet())

        // Started again with maps uninstalled: the stored rows show it gone and mail unchanged.
        ShadowLauncherApps.reset()
        shadowOf(app.packageManager).deletePackage("org.example.maps")
        // Mail is registered again with the same color, version and update time, so it should not
        // be upserted again.
        install("org.example.mail", Color.RED)
        val again = start().checkResult!!
        assertEquals(emptySet<ComponentKey>(), again.upserted)
        // Only the removed maps activity is expected among the disabled components.
        assertEquals(setOf(ComponentName("org.example.maps", "org.example.maps.Main")), again.disabled.map { it.componentName }.toSet())
    }
}
