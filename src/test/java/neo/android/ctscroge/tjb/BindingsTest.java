package neo.android.ctscroge.tjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final String[] PACKAGES = {"neo.android.ctscroge.tjb.databinding",
            "neo.android.app.tjb.databinding", "neo.android.powerbank.tjb.databinding",
            "com.b.w.mobile.ui.qa.databinding"};

    // Every compiled binding inflates its layout and binds it again from the root.
    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // the manifest's theme: Material views need it
        android.app.Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme));
        TreeSet<String> names = new TreeSet<>();
        for (String pkg : PACKAGES) {
            for (URL url : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
                for (String file : new File(url.toURI()).list()) {
                    if (file.endsWith("Binding.class")) names.add(pkg + "." + file.replace(".class", ""));
                }
            }
        }
        for (String name : names) {
            Class<?> type = Class.forName(name);
            ViewBinding inflated = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            ViewBinding bound = (ViewBinding) type.getMethod("bind", View.class).invoke(null, inflated.getRoot());
            assertEquals(inflated.getRoot(), bound.getRoot());
        }
        assertTrue(String.valueOf(names.size()), names.size() > 200);
    }
}
