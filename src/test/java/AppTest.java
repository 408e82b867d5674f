/*
 * Robolectric tests compare the app's generated R classes with the resources Android resolves at
 * runtime. They check that each R id maps back to its own type and name, that the manifest label,
 * icon and theme resolve as expected, and that inflating every layout finds a fixed total of view
 * ids.
 */
import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Application app = RuntimeEnvironment.getApplication();
    Resources res = app.getResources();

    /**
     * Builds the nested R class name from the package, so "" gives R itself and "$layout" gives
     * R.layout.
     */
    Class<?> r(String type) throws Exception {
        return Class.forName(app.getPackageName() + ".R" + type);
    }

    @Test
    public void everyIdNamesItsOwnResource() throws Exception {
        for (Class<?> type : r("").getClasses())
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                // For example, field app_icon in class drawable must resolve to type "drawable"
                // and entry "app_icon". Joining the two strings checks both at once.
                assertEquals(type.getSimpleName() + f.getName(), res.getResourceTypeName(id) + res.getResourceEntryName(id));
            }
    }

    @Test
    public void androidShowsTheApp() {
        var info = app.getApplicationInfo();
        assertEquals("Program", info.loadLabel(app.getPackageManager()));
        assertEquals("app_icon", res.getResourceEntryName(info.icon));
        assertEquals("UnityThemeSelector", res.getResourceEntryName(info.theme));
    }

    @Test
    public void adScreensHoldTheirViews() throws Exception {
        int held = 0;
        for (Field layout : r("$layout").getFields()) {
            View screen = View.inflate(app, layout.getInt(null), null);
            for (Field id : r("$id").getFields()) if (screen.findViewById(id.getInt(null)) != null) held++;
        }
        // The count is summed over all layouts, so an id found in two layouts counts twice.
        assertEquals(11, held);
    }
}
