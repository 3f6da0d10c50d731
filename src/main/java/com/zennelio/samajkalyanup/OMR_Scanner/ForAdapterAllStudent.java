/*
 * Declares eight void callback methods, seven without parameters and one taking a URL string, for
 * an implementing class to handle.
 */
package com.zennelio.samajkalyanup.OMR_Scanner;

public interface ForAdapterAllStudent  {
    void ForAdapterAllStudent(String url);
    void ForAdapterUpdateObtainedMarksheet2();
    void ForAdapterUpdateObtainedMark();
    void ForAdapterUpdatePQ();
    void ForAdapterUpdateSQ();
    void ForAdapterUpdateTQ();
    void ForAdapterclass1_3();
    void ForAdapterclass4_5();

}
