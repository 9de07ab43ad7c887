/*
 * Reads the extras, opens a DBHelper just for one lookup and closes it before filling the views.
 * Only type "CHARACTER" triggers a lookup; any other type, or an id with no row, leaves both text
 * views as the layout defines them.
 */
package com.tb.mahabharat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.tb.mahabharat.Database.DBHelper;
import com.tb.mahabharat.Model.CharacterData;

/**
 * Shows the name and story of the entry named by the extras "Id" and "type".
 */
public class StoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        // A missing "Id" extra gives 0, which finds a row only if some character has id 0.
        int id = getIntent().getIntExtra("Id", 0);
        String type = getIntent().getStringExtra("type");
        DBHelper db = new DBHelper(this);
        db.open();
        CharacterData data = "CHARACTER".equals(type) ? db.getCharacter(id) : null;
        // Safe to close here because the row's values are already held in data.
        db.close();
        if (data != null) {
            ((TextView) findViewById(R.id.txtName)).setText(data.getName());
            ((TextView) findViewById(R.id.tvStory)).setText(data.getStory());
        }
    }
}
