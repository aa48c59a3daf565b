// Stand-in for the ISMAC in-app notification SDK (not served here): a plain list of the kept notifications (title and sub-content),
// built in code.
package vn.com.cyretro.ismaclibrary.notification;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> rows = new ArrayList<>();
        for (NotificationEntity entity : new XMLHelper().getAllNotifications(this)) {
            rows.add(entity.getSubContent() == null ? entity.getTitle() : entity.getTitle() + "\n" + entity.getSubContent());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
