/*
 * Joins the boxed and primitive int iterator contracts in one type.
 */
package com.smaato.sdk.cmp.model.iab.utils;

import com.smaato.sdk.core.util.Iterator;
import com.smaato.sdk.core.util.PrimitiveIterator;

public interface IntIterator extends Iterator<Integer>, PrimitiveIterator.OfInt {
}
