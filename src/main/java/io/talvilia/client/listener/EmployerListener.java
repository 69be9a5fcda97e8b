/*
 * Callback that receives the Employer chosen by the user.
 */
package io.talvilia.client.listener;

import io.talvilia.client.bean.Employer;

public interface EmployerListener {
    void onEmployerSelected(Employer employer);
}
