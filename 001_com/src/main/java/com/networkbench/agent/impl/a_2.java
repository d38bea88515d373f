/*
 * Checked exception whose three constructors pass a message, a cause or both straight to
 * Exception.
 */
package com.networkbench.agent.impl;

public class a_2 extends Exception
{
private static final long a = 2725421917845262499L;

public a_2(String message)
{
  super(message);
}

public a_2(String message, Throwable cause)
{
  super(message, cause);
}

public a_2(Throwable cause)
{
  super(cause);
}
}
