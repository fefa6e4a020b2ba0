/*
 * Wraps any value in syntax that logs it, or logs paired start and finish lines around evaluating
 * it, at a chosen level. LogAroundOps' methods delegate to LogAround.logAround, which prints a
 * shared random stamp on both lines so they can be matched. ToLogAroundOps supplies the implicit
 * conversion, and ImplicitLogger supplies a class-named logger.
 */
package seldelix

import com.weiglewilczek.slf4s.Logger

object LogAround {

  /** Generate unique enough 10 char long stamp */
  def makeStamp: String = new util.Random().alphanumeric take 10 mkString

  /**
   * Returns the value of a, which is evaluated only after the STARTED line is logged; if a throws,
   * no FINISHED line is written.
   */
  def logAround[E, A](a: => A,
                      subject: => E,
                      subjectAddon: A => E,
                      methodName: String,
                      logger: Logger): A = {
    val stamp = makeStamp

    log(s"[STARTED:$stamp] - $subject", logger, methodName)
    val result = a
    // A null subjectAddon leaves the addon empty; otherwise the addon is computed from the result
    // and appended after a space.
    val addon = if (subjectAddon == null) "" else s" ${subjectAddon(result)}"
    log(s"[FINISHED:$stamp] - $subject$addon", logger, methodName)

    result
  }

  private def log(m: => String, logger: Logger, methodName: String): Unit = {
    // Only these five names are matched; any other methodName throws a MatchError.
    methodName match {
      case "trace" => logger.trace(m)
      case "debug" => logger.debug(m)
      case "info" => logger.info(m)
      case "warn" => logger.warn(m)
      case "error" => logger.error(m)
    }
  }

}

trait LogAroundOps[A] extends scalaz.syntax.Ops[A] {
  implicit def logger: Logger

  def traceAround[E](subject: => E): A = {
    // Passing null as the addon gives just the subject on the FINISHED line.
    LogAround.logAround(self, subject, null, "trace", logger)
  }

  def debugAround[E](subject: => E): A = {
    LogAround.logAround(self, subject, null, "debug", logger)
  }

  def infoAround[E](subject: => E): A = {
    LogAround.logAround(self, subject, null, "info", logger)
  }

  def warnAround[E](subject: => E): A = {
    LogAround.logAround(self, subject, null, "warn", logger)
  }

  def errorAround[E](subject: => E): A = {
    LogAround.logAround(self, subject, null, "error", logger)
  }

  def traceAround[E](subject: => E, addon: A => E): A = {
    LogAround.logAround(self, subject, addon, "trace", logger)
  }

  def debugAround[E](subject: => E, addon: A => E): A = {
    LogAround.logAround(self, subject, addon, "debug", logger)
  }

  def infoAround[E](subject: => E, addon: A => E): A = {
    LogAround.logAround(self, subject, addon, "info", logger)
  }

  def warnAround[E](subject: => E, addon: A => E): A = {
    LogAround.logAround(self, subject, addon, "warn", logger)
  }

  def errorAround[E](subject: => E, addon: A => E): A = {
    LogAround.logAround(self, subject, addon, "error", logger)
  }

  def trace: A = {
    // Logs self's toString and returns self unchanged, so it can sit inside an expression.
    logger.trace(self.toString)
    self
  }

  def debug: A = {
    logger.debug(self.toString)
    self
  }

  def info: A = {
    logger.info(self.toString)
    self
  }

  def warn: A = {
    logger.warn(self.toString)
    self
  }

  def error: A = {
    logger.error(self.toString)
    self
  }
}

trait ToLogAroundOps {
  implicit val logger: Logger = Logger("DefaultLogAround")
  implicit def ToLogAroundOps[A](a: => A)(implicit F: Logger): LogAroundOps[A] = new LogAroundOps[A] {
    // A lazy val over the by-name argument, so the wrapped expression runs once, at the first read of self.
    lazy val self: A = a
    implicit def logger: Logger = F
  }
}

trait ImplicitLogger {
  /**
   * Names the logger after the runtime class of the object that mixes this in.
   */
  implicit val logger: Logger = Logger(getClass)
}
