/*
 * Unchecked decode exception subtype that carries only a message, with no cause.
 */
package com.smaato.iabtcf.exceptions;

public class InvalidRangeFieldException extends TCStringDecodeException {
	private static final long serialVersionUID = -7791569956366524902L;

	public InvalidRangeFieldException(final String message) {
		super(message);
	}
}
