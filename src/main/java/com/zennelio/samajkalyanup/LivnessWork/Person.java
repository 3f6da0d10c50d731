package com.zennelio.samajkalyanup.LivnessWork;

/**
 * The best-matching profile while stored faces are compared; name holds its person id.
 */
public class Person {
    public String name;
}
