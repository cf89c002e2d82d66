/*
 * Exception whose message is the string form of the given ErrorDTO.
 */
package kr.co.talvatix.tada.grpc

import kr.co.talvatix.tada.model.ErrorDTO

class GrpcException(errorDTO: ErrorDTO) : Exception(errorDTO.toString())
