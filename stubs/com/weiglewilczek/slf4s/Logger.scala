/*
 * Stand-in for the slf4s library's Logger. slf4s is served only for Scala 2.9, which Scala 2.11
 * cannot load, so this keeps the members that LogAround.scala calls and hands each line on to an
 * SLF4J logger, which does the real logging.
 */
package com.weiglewilczek.slf4s

import org.slf4j.LoggerFactory

final class Logger(slf4jLogger: org.slf4j.Logger) {
  // Each message is taken by name and built only when its level is enabled.
  def trace(msg: => String): Unit = if (slf4jLogger.isTraceEnabled) slf4jLogger.trace(msg)
  def debug(msg: => String): Unit = if (slf4jLogger.isDebugEnabled) slf4jLogger.debug(msg)
  def info(msg: => String): Unit = if (slf4jLogger.isInfoEnabled) slf4jLogger.info(msg)
  def warn(msg: => String): Unit = if (slf4jLogger.isWarnEnabled) slf4jLogger.warn(msg)
  def error(msg: => String): Unit = if (slf4jLogger.isErrorEnabled) slf4jLogger.error(msg)
}

object Logger {
  def apply(name: String): Logger = new Logger(LoggerFactory.getLogger(name))

  def apply(clazz: Class[_]): Logger = apply(clazz.getName)
}
