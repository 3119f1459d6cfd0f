package app.common

import android.app.Activity
import android.content.ContextWrapper
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import com.b.w.mobile.ui.core.R

/** The screens' title bar: a back arrow that closes the screen it stands on. */
fun Toolbar.setup() {
    setNavigationIcon(R.drawable.ic_navigation)
    setNavigationOnClickListener {
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().firstOrNull()?.onBackPressed()
    }
}

/** One colour for the title and the back arrow. */
fun Toolbar.setTint(@ColorInt color: Int) {
    setTitleTextColor(color)
    navigationIcon?.setTint(color)
}
