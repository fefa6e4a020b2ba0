package example

import seldelix.AllSeldelix._

/** Uses the library as a caller outside the package does. Run it with `mvn test-compile exec:java`. */
object Example {
  def main(args: Array[String]): Unit = {
    val checked = 15.verify("not positive")(_ > 0).verify((n: Int) => s"$n is not even")(_ % 2 == 0)
      .verify("not below 10")(_ < 10)
    println(checked.validation)

    println("x".toInt.failWhenException[String])

    val sum = (1 to 10).sum.infoAround("adding 1 to 10", (n: Int) => s"gives $n")
    s"done, sum is $sum".pGreen
  }
}
