package app.launcher

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import bitpit.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher's home screen: checks the stored apps against the launcher activities and writes the
 * result back, then shows one row per launcher activity with its icon, and reports itself fully drawn.
 */
class ReportingActivity : Activity() {
    private val scope = MainScope()

    /** The last app-change check, once it has run. */
    var checkResult: CheckResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val services = MediaHelpers.getInstance(this) as LauncherAppServices
        val loader = services.loaderContext
        val rows = LinearLayout(this)
        rows.orientation = LinearLayout.VERTICAL
        setContentView(ScrollView(this).apply { addView(rows) })
        scope.launch {
            checkResult = withContext(Dispatchers.IO) { CheckAppsChangedTask(loader).invoke(this).also { loader.appDao.write(it, loader) } }
            val iconScope = IconScope(services, this@ReportingActivity, Bitmap.Config.ARGB_8888)
            val iconContext = IconContext(Dispatchers.IO)
            for (info in withContext(Dispatchers.IO) { loader.launcherApps.getActivityList() }) {
                val key = ComponentKey(info.componentName, loader.userIdgen.userKey(info.user))
                val holder = IconViewHolder(ResultKt.inflate(rows, R.layout.app_row))
                holder.iconImageView.setImageBitmap(IconLoader(iconScope, IconRequest(key), iconContext).load()?.bitmap)
                rows.addView(holder.itemView)
            }
            FullyDrawnReporter(this@ReportingActivity).invoke()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
