/*
 * Stands in for the LM-X client library's host ID types (com.xformation.lmx), which no
 * registry serves: only the one that the licence downloaders ask for.
 */
package com.xformation.lmx;

public enum LMX_HOSTID_TYPE 
{
	LMX_HOSTID_ETHERNET
}
