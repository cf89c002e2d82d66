/*
 * Exception with a fixed message reporting a gRPC ping timeout.
 */
package kr.co.talvatix.tada.grpc

class GrpcPingTimeoutException : Exception("GRPC Ping timeout")
