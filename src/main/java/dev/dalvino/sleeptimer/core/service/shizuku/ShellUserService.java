package dev.dalvino.sleeptimer.core.service.shizuku;

import java.util.concurrent.TimeUnit;

/** Runs shell commands for the app in the process that Shizuku starts for it. */
public final class ShellUserService extends IShellUserService.Stub {
    @Override
    public void destroy() {
        System.exit(0);
    }

    /** Runs the command and returns its exit code; a command past the timeout is ended and gives -1. */
    @Override
    public int exec(String[] command, long timeoutMillis) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            if (!process.waitFor(timeoutMillis, TimeUnit.MILLISECONDS)) {
                process.destroyForcibly();
                return -1;
            }
            return process.exitValue();
        } catch (Exception e) {
            return -1;
        }
    }
}
