/*
 * Checks the categories list ActivityMain opens on: the adapter holds three categories, the row at
 * position 1 shows a combined title and a subtitle, and tapping it starts ActivtyItems with that
 * category's id and name as string extras.
 */
package com.dornemex.uzbekrussian;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornemex.uzbekrussian.activity.ActivtyItems;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoryFragmentTest extends AppTest {

    @Test
    public void listsTheCategoriesAndOpensTheTappedOne() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        RecyclerView list = main.findViewById(R.id.categories_list);
        assertEquals(3, list.getAdapter().getItemCount());

        // The holder at position 1 exists because setup has laid the list out; its id extra is
        // expected to be the string 2, one more than the position.
        View shop = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Do'konda / В магазине", ((TextView) shop.findViewById(R.id.title)).getText().toString());
        assertEquals("Покупки и цены", ((TextView) shop.findViewById(R.id.subtitle)).getText().toString());
        click(shop);

        Intent started = nextStartedActivity();
        assertEquals(ActivtyItems.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("CategoryID"));
        // The name extra carries only the part of the shown title before the slash.
        assertEquals("Do'konda", started.getStringExtra("CategoryName"));
    }
}
