/*
 * Stands in for the LM-X client library's exception (com.xformation.lmx), which no registry serves.
 */
package com.xformation.lmx;

public class LmxException extends Exception 
{
	public LmxException(String message)
	{
		super(message);
	}
}
