// Stand-in for Mojang's logging helper (com.mojang.logging.LogUtils): an SLF4J logger named after the caller.
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogUtils {
    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    public static Logger getLogger() { return LoggerFactory.getLogger(WALKER.getCallerClass()); }
}
