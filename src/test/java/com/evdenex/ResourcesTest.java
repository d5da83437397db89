/*
 * Uses reflection to compare every R.mipmap field, and the numbered drawables, against the
 * same-named constants in Resources.Mipmap and Resources.Drawable.
 */
package com.evdenex;

import static org.junit.Assert.assertEquals;

import com.evdenex.resource.Resources;

import org.junit.Test;

import java.lang.reflect.Field;

/** The code hands Resources' ids straight to getDrawable, so the built R must give the same. */
public class ResourcesTest {

    @Test
    public void builtIdsMatchResourcesForEveryIconTheCodeLoadsByNumber() throws Exception {
        for (Field field : R.mipmap.class.getFields()) {
            assertEquals(field.getName(), field.getInt(null), Resources.Mipmap.class.getField(field.getName()).getInt(null));
        }
        for (String family : new String[]{"ic_touch", "smile", "nature", "love", "art"}) {
            // ic_touch runs from 1 to 8 and the other four families from 1 to 4, e.g. smile1 to
            // smile4; a name missing from either class throws NoSuchFieldException.
            for (int i = 1; i <= (family.equals("ic_touch") ? 8 : 4); i++) {
                String name = family + i;
                assertEquals(name, R.drawable.class.getField(name).getInt(null), Resources.Drawable.class.getField(name).getInt(null));
            }
        }
    }
}
