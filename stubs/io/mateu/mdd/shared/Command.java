// Stand-in for the host framework that loads this plug-in: only what the project calls.
package io.mateu.mdd.shared;

public interface Command {

    void run() throws Throwable;
}
