/*
 * Prints a value's toString as a line to a given PrintStream, optionally wrapped in an ANSI colour
 * and reset. An implicit conversion adds postfix methods such as p and pRed to any expression,
 * taking the stream from an implicit PrintStream; PrintStreamInstances supplies Console.out as
 * that default.
 */
package seldelix

import java.io.PrintStream
import scalaz.syntax.Ops

object Printer {

  /**
   * Console.withOut redirects only for this println, then restores Console's previous stream.
   */
  def p[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println(a.toString))

  /**
   * Green foreground; the trailing reset keeps later output uncoloured.
   */
  def pGreen[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println(Console.GREEN + a.toString + Console.RESET))

  def pRed[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println(Console.RED + a.toString + Console.RESET))

  def pYellow[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println(Console.YELLOW + a.toString + Console.RESET))

  def pBlue[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println(Console.BLUE + a.toString + Console.RESET))

  def pMagenta[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println(Console.MAGENTA + a.toString + Console.RESET))

  def pCyan[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println(Console.CYAN + a.toString + Console.RESET))

}

trait PrinterOps[A] extends Ops[A] {
  implicit def F: PrintStream
  def p: Unit = Printer.p(self, F)
  def pGreen: Unit = Printer.pGreen(self, F)
  def pRed: Unit = Printer.pRed(self, F)
  def pYellow: Unit = Printer.pYellow(self, F)
  def pBlue: Unit = Printer.pBlue(self, F)
  def pMagenta: Unit = Printer.pMagenta(self, F)
  def pCyan: Unit = Printer.pCyan(self, F)
}

trait ToPrinterOps  {
  /**
   * The value is taken by name and read again through self, so the expression is evaluated only
   * when a print method runs.
   */
  implicit def ToPrinterOps[A](a: => A)(implicit ps: PrintStream): PrinterOps[A] = new PrinterOps[A] {
    def self = a
    implicit def F: PrintStream = ps
  }
}

trait PrintStreamInstances {
  implicit def out: PrintStream = Console.out
}
