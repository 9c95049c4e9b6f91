/*
 * Exercises SegmentTree through four unrelated uses: range minimum and maximum queries, deriving a
 * 32-byte key and IV from two SHA-256 digests, reading SVG attributes from a style string and
 * class rules, and forwarding shape calls over a Binder. Each test compares the class's output
 * with values computed in the test itself or written out by hand.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.helpers.AttributesImpl;

@RunWith(RobolectricTestRunner.class)
public class SegmentTreeTest {

    @Test
    public void rangeMinMaxOnSmallAndLargeArraysWithAnIndexPastTheEnd() {
        SegmentTree small = new SegmentTree(new int[] {5, -2, 9, 4});
        // End index 10 is past the last element, so the range is clipped to 1..3, and the max of
        // -2, 9, 4 is 9.
        assertEquals(9, small.rangeMax(1, 10));
        // A negative start counts as 0 here, so the min of 5 and -2 is -2.
        assertEquals(-2, small.rangeMin(-3, 1));
        assertEquals(4, small.rangeMin(3, 7));
        int[] values = new int[45];
        for (int i = 0; i < values.length; i++) {
            // Values lie in -11..11. For example, i = 1 gives 37 % 23 - 11 = 3, and i = 2 gives 74
            // % 23 - 11 = -6.
            values[i] = (i * 37) % 23 - 11;
        }
        // A copy goes in so that the reference array stays unchanged whatever the tree does with
        // its input.
        SegmentTree tree = new SegmentTree(values.clone());
        // {10, 100} runs past the end. {20, 3} has its start after its end, so the reference loop
        // never runs and the tree must answer Integer.MIN_VALUE and Integer.MAX_VALUE.
        for (int[] q : new int[][] {{0, 44}, {3, 17}, {20, 20}, {31, 44}, {10, 100}, {20, 3}}) {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            for (int i = q[0]; i <= Math.min(q[1], 44); i++) {
                max = Math.max(max, values[i]);
                min = Math.min(min, values[i]);
            }
            assertEquals(max, tree.rangeMax(q[0], q[1]));
            assertEquals(min, tree.rangeMin(q[0], q[1]));
        }
    }

    static byte[] sha256(byte[]... parts) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (byte[] part : parts) {
            digest.update(part);
        }
        return digest.digest();
    }

    @Test
    public void messageKeyAndIvFollowTheSha256Rule() throws Exception {
        byte[] authKey = new byte[256];
        byte[] msgKey = new byte[16];
        for (int i = 0; i < authKey.length; i++) {
            authKey[i] = (byte) (i * 7 + 3);
        }
        for (int i = 0; i < 16; i++) {
            msgKey[i] = (byte) (200 - i);
        }
        // x is the offset into authKey, and the flag passed is true only for offset 8.
        for (int x : new int[] {0, 8}) {
            SegmentTree keys = SegmentTree.deriveKeys(2, x == 8, authKey, msgKey);
            byte[] a = sha256(msgKey, Arrays.copyOfRange(authKey, x, x + 36));
            byte[] b = sha256(Arrays.copyOfRange(authKey, 40 + x, 76 + x), msgKey);
            byte[] key = new byte[32];
            byte[] iv = new byte[32];
            // The key takes bytes 0-7 and 24-31 from a and bytes 8-23 from b; the IV takes the
            // opposite pieces.
            System.arraycopy(a, 0, key, 0, 8);
            System.arraycopy(b, 8, key, 8, 16);
            System.arraycopy(a, 24, key, 24, 8);
            System.arraycopy(b, 0, iv, 0, 8);
            System.arraycopy(a, 8, iv, 8, 16);
            System.arraycopy(b, 24, iv, 24, 8);
            assertArrayEquals(key, (byte[]) keys.store);
            assertArrayEquals(iv, (byte[]) keys.source);
        }
        // Version 1 still yields a 32-byte IV, an empty authKey yields no key, and version 3
        // yields no IV.
        assertEquals(32, ((byte[]) SegmentTree.deriveKeys(1, false, authKey, msgKey).source).length);
        SegmentTree none = SegmentTree.deriveKeys(2, false, new byte[0], msgKey);
        assertNull(none.store);
        assertNull(SegmentTree.deriveKeys(3, false, authKey, msgKey).source);
    }

    @Test
    public void svgStyleWinsOverClassesAndColoursParse() {
        AttributesImpl styled = new AttributesImpl();
        styled.addAttribute("", "style", "style", "CDATA", "fill:#ff0000; stroke-width:2.5");
        styled.addAttribute("", "class", "class", "CDATA", "a");
        styled.addAttribute("", "opacity", "opacity", "CDATA", "x");
        HashMap<String, StyleRule> classes = new HashMap<>();
        classes.put("a", new StyleRule("fill:blue"));
        classes.put("b", new StyleRule("stroke:Cyan;fill:bogus"));
        SegmentTree node = new SegmentTree(styled, classes);
        // The inline style beats class a's fill:blue, and a hex colour comes back as 0xff0000 with
        // no alpha byte.
        assertEquals(Integer.valueOf(0xff0000), node.getColorAttribute("fill"));
        assertEquals(2.5f, node.getFloatAttribute("stroke-width"), 0);
        // An unparsable number gives null rather than an exception.
        assertNull(node.getFloatAttribute("opacity"));
        AttributesImpl byClass = new AttributesImpl();
        // The unknown class "missing" is skipped, and class b supplies the stroke, its name Cyan
        // matched to Color.CYAN regardless of case.
        byClass.addAttribute("", "class", "class", "CDATA", "missing b a");
        SegmentTree classed = new SegmentTree(byClass, classes);
        assertEquals(Integer.valueOf(Color.CYAN), classed.getColorAttribute("stroke"));
        // Fill stays null: class a's blue is not used, and class b's "bogus" parses to no colour.
        assertNull(classed.getColorAttribute("fill"));
        assertNull(classed.getAttribute("none"));
    }

    @Test
    public void mapShapeCallsReachTheServiceAndAFailureKeepsTheShape() {
        List<Integer> codes = new ArrayList<>();
        boolean[] fail = {false};
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (fail[0]) {
                    throw new RemoteException("gone");
                }
                // Fails the call unless its interface token matches the descriptor given to
                // ShapeDelegate.
                data.enforceInterface("shape");
                // Records what each call carried: a double cast to int for code 5, nothing for
                // code 1, and an int for any other code.
                codes.add(code == 5 ? (int) data.readDouble() : code == 1 ? 1 : data.readInt());
                // Marks the reply as successful for the caller's exception check.
                reply.writeNoException();
                return true;
            }
        };
        ShapeCollection map = new ShapeCollection();
        MapShape shape = new MapShape(new ShapeDelegate(service, "shape"));
        map.shapes.add(shape);
        SegmentTree binder = new SegmentTree(shape, map);
        binder.sendInt(0xff00ff00);
        binder.sendDouble(12.0);
        binder.sendIndex(3);
        binder.remove();
        assertEquals(Arrays.asList(0xff00ff00, 12, 3, 1), codes);
        assertTrue(map.shapes.isEmpty());
        map.shapes.add(shape);
        // From here on the binder throws RemoteException, which remove must turn into
        // RemoteCallException while leaving the shape in the list.
        fail[0] = true;
        try {
            binder.remove();
        } catch (RemoteCallException expected) {
            assertEquals(1, map.shapes.size());
            return;
        }
        // Reached only if the failing remove did not throw.
        throw new AssertionError("remove succeeded");
    }
}
