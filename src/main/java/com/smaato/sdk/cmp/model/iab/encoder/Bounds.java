package com.smaato.sdk.cmp.model.iab.encoder;

import com.smaato.sdk.cmp.model.iab.encoder.exceptions.ValueOverflowException;
import com.smaato.sdk.cmp.model.iab.utils.BitSetIntIterable;
import com.smaato.sdk.cmp.model.iab.utils.FieldDefs;
import com.smaato.sdk.cmp.model.iab.utils.LongUtils;
import com.smaato.sdk.cmp.model.iab.v2.PublisherRestriction;

import java.util.List;

class Bounds {
    public static List<PublisherRestriction> checkBounds(List<PublisherRestriction> value) {
        // The list size must fit the field's bit length; a length of 12 allows at most 4095
        // restrictions.
        checkBounds(value.size(), (1L << FieldDefs.CORE_NUM_PUB_RESTRICTION.getLength()) - 1, FieldDefs.CORE_NUM_PUB_RESTRICTION);
        return value;
    }

    /**
     * Only the largest value is checked; with a field length of 16, values up to 65535 pass.
     */
    public static BitSetIntIterable.Builder checkBounds(BitSetIntIterable.Builder values, FieldDefs field) {
        checkBounds(values.max(), (1L << field.getLength()) - 1, field);
        return values;
    }

    /**
     * Compares the largest value with the field length itself, not with 2^length - 1; for a length
     * of 24, values up to 24 pass.
     */
    public static BitSetIntIterable.Builder checkBoundsBits(BitSetIntIterable.Builder values, FieldDefs field) {
        checkBounds(values.max(), field.getLength(), field);
        return values;
    }

    /**
     * This method checks that {@code int} value {@code value} bounds wouldn't be
     * overflown according to {@link FieldDefs field}'s length.
     *
     * @param value {@code int} value
     * @param field field, which provides bounds
     * @return passed {@code value}. Convenient for the method's chaining
     * @throws ValueOverflowException If the value cannot be placed in the limited
     *                                field bounds
     */
    public static int checkBounds(int value, FieldDefs field) {
        if (field.getLength() > Integer.SIZE) {
            throw new ValueOverflowException((long) Integer.SIZE, field.getLength());
        }

        // Masking treats the int as unsigned, so -1 becomes 4294967295 and fails every field
        // shorter than 32 bits.
        checkBounds(value & 0xffffffffL, field);
        return value;
    }

    /**
     * This method checks that {@code long} value {@code value} bounds wouldn't be
     * overflown according to {@link FieldDefs field}'s length.
     *
     * @param value {@code long} value
     * @param field field, which provides bounds
     * @return passed {@code value}. Convenient for the method's chaining
     * @throws ValueOverflowException If the value cannot be placed in the limited
     *                                field bounds
     */
    public static long checkBounds(long value, FieldDefs field) {
        int length = field.getLength();
        if (length > Long.SIZE) {
            throw new ValueOverflowException((long) Long.SIZE, length);
        }
        // Every long fits 64 bits; this also avoids 1L << 64, which Java shifts by 0, giving 1 and
        // a max of 0.
        if (length == Long.SIZE) {
            return value;
        }

        return checkBounds(value, (1L << length) - 1, field);
    }

    private static long checkBounds(long value, long max, FieldDefs field) {
        // Unsigned comparison, so negative values count as very large and are rejected.
        if (LongUtils.compareUnsigned(value, max) > 0) {
            throw new ValueOverflowException(value, max, field);
        }

        return value;
    }
}
