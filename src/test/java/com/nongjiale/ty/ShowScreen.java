package com.nongjiale.ty;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts a screen under Robolectric and prints what is on it (see ScreenshotTest): Robolectric only
 * runs inside its JUnit runner, so this main hands that test to JUnitCore.
 */
public final class ShowScreen {
    public static void main(String[] args) {
        // Properties such as -Dscreen and -Dextras are given to the JVM that runs this main.
        Result result = JUnitCore.runClasses(ScreenshotTest.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.out.println(result.getRunCount() + " run, " + result.getFailureCount() + " failed");
        // Exits with 0 only when every test passed, so scripts can check the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
