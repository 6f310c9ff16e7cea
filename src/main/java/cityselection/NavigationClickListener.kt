package cityselection

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The toolbar's up button of a screen: every kind (0 city selection, 1 login, 2 gallery, 3 search)
 * goes back in the given activity.
 */
class NavigationClickListener(val activity: AppCompatActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
