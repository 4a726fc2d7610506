/*
 * Checks that a key and typed arguments survive formatting into a brace block and parsing back
 * out.
 */
package com.ibm.scm.common.ras;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

public class AuditUtilTest {

    @Test
    public void keyAndArgumentsParseBackTyped() {
        String block = "{" + AuditUtil.formatAuditKey("K1") + ","
                + AuditUtil.formatAuditParam(new Object[] { 2.5, "s", new Date(7) }) + "}";
        // The space after the block is dropped, so the body comes back as "body".
        String[] pieces = AuditUtil.parseAuditKeyAndParam(block + " body");

        assertArrayEquals(new String[] { block, "body" }, pieces);
        assertEquals("K1", AuditUtil.parseAuditKey(pieces[0]));
        // The Double 2.5 comes back as BigDecimal 2.5, and the Date keeps its milliseconds.
        assertArrayEquals(new Object[] { new BigDecimal("2.5"), "s", new Date(7) },
                AuditUtil.parseAuditParam(pieces[0]));
        assertEquals("", AuditUtil.formatAuditParam(new Object[0]));
    }
}
