/*
 * Uses reflection to check that the generated resource ids and build-configuration constants
 * agree. One test walks each nested class of R and reads every field as an id, which must be
 * unique and carry the same type byte as the other fields in its class. The other test ties the
 * application id to the package name and the version code to the dotted version name.
 */
package com.brilatia.ratuking;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
    @Test
    public void resourceIdsAreUniqueAndTypedByNestedClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                // The top byte of every id must be 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                // For example, 0x7f020001 yields type byte 0x02.
                int typeByte = (id >> 16) & 0xff;
                // The first field fixes its class's type byte, and the set rejects a byte that
                // another class already claimed.
                if (type == null) {
                    type = typeByte;
                    assertTrue(name + " shares its type byte", types.add(type));
                }
                assertEquals(name, (int) type, typeByte);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }

    @Test
    public void buildConfigDescribesThisBuild() {
        assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
        assertEquals(R.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
        String[] version = BuildConfig.VERSION_NAME.split("\\.");
        // A version name of "1.2.3" must give code 1*10000 + 2*100 + 3 = 10203.
        assertEquals(Integer.parseInt(version[0]) * 10000 + Integer.parseInt(version[1]) * 100
                + Integer.parseInt(version[2]), BuildConfig.VERSION_CODE);
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }
}
