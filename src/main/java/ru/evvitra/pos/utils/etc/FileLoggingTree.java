/*
 * Routes Timber log calls into a logback rolling file under the app's external files directory, in
 * kassa/logs. The single instance is built on the first getInstance call; it resets logback and
 * attaches one rolling file appender to the root logger at DEBUG. After that, log forwards each
 * call to an SLF4J logger, choosing the level from the priority.
 */
package ru.evvitra.pos.utils.etc;

import android.content.Context;
import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeAndTimeBasedFNATP;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;
import ch.qos.logback.core.util.FileSize;
import ch.qos.logback.core.util.StatusPrinter;

import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.evvitra.CoreUtils;

import timber.log.Timber;

public class FileLoggingTree extends Timber.DebugTree {

  /**
   * Every priority goes through this one logger, so all lines reach the root appender configured
   * below, whatever the tag.
   */
  private static Logger mLogger = LoggerFactory.getLogger(FileLoggingTree.class);
  private static final String LOG_PREFIX = "kassa";


  private static FileLoggingTree instance = null;

  private FileLoggingTree(Context context) {
    // The active file becomes <external files dir>/kassa/logs/kassa.log.
    configureLogger(CoreUtils.getExtFilesDir(context).getPath() + "/" + LOG_PREFIX + "/logs");
  }

  public static FileLoggingTree getInstance(Context context) {
    if (instance == null) {
      instance = new FileLoggingTree(context);
    }
    return instance;
  }

  private void configureLogger(String path) {

    LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
    // Reset drops any earlier logback configuration and appenders, so afterwards the root logger
    // writes only to the appender built here.
    loggerContext.reset();

    RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<ILoggingEvent>();
    rollingFileAppender.setContext(loggerContext);
    rollingFileAppender.setAppend(true);
    rollingFileAppender.setFile(path + "/" + LOG_PREFIX + ".log");

    SizeAndTimeBasedFNATP<ILoggingEvent> fnatp = new SizeAndTimeBasedFNATP<ILoggingEvent>();
    fnatp.setContext(loggerContext);
    fnatp.setMaxFileSize(FileSize.valueOf("5MB"));

    TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy = new TimeBasedRollingPolicy<ILoggingEvent>();
    rollingPolicy.setContext(loggerContext);
    // The file rolls daily and also at 5MB within a day, with %i numbering the size rolls. The
    // .zip suffix makes logback compress each archive, and seven days of history are kept.
    rollingPolicy.setFileNamePattern(path + "/" + LOG_PREFIX + ".%d{yyyy-MM-dd}.%i.zip");
    rollingPolicy.setMaxHistory(7);
    rollingPolicy.setTimeBasedFileNamingAndTriggeringPolicy(fnatp);
    // The policy needs its parent appender set, and must be started before the appender itself
    // starts.
    rollingPolicy.setParent(rollingFileAppender);
    rollingPolicy.start();

    PatternLayoutEncoder encoder = new PatternLayoutEncoder();
    encoder.setContext(loggerContext);
    encoder.setCharset(Charset.forName("UTF-8"));
    encoder.setPattern("%d{ISO8601} %level %msg%n");
    encoder.start();

    rollingFileAppender.setRollingPolicy(rollingPolicy);
    rollingFileAppender.setEncoder(encoder);
    rollingFileAppender.start();

    ch.qos.logback.classic.Logger root = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
    root.setLevel(Level.DEBUG);
    root.addAppender(rollingFileAppender);

    StatusPrinter.print(loggerContext);
  }

  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
    // VERBOSE is dropped. ASSERT and any other unmatched priority also write nothing, because no
    // branch below matches them.
    if (priority == Log.VERBOSE) {
      return;
    }

    // Tag and message are joined, so tag Net with message timeout becomes Net: timeout.
    String msg = tag + ": " + message;

    if (priority == Log.DEBUG) {
      mLogger.debug(msg);

    } else if (priority == Log.INFO) {
      mLogger.info(msg);

    } else if (priority == Log.WARN) {
      mLogger.warn(msg);

    } else if (priority == Log.ERROR) {
      mLogger.error(msg);
    }
  }
}
